/*
 * Declares protocol-buffer extension fields on several message types, each created once during
 * class initialisation and kept in a static final field. Ten are repeated ExtensionMessage
 * extensions, and two are singular: an int32 on ClassProto and an EnumProto message on
 * AccountProto. Field numbers need only be unique within one extended type: 150 recurs across many
 * types, while AccountProto alone uses 150, 151, 152 and 153. Since the fields are static finals
 * set in declaration order, the message classes' default instances must be usable before this
 * class is first touched.
 */
package proto.descriptors;

import metadata.AccountProto;
import vellalor.ClassProto;
import metadata.ContactProto;
import metadata.EnumProto;
import metadata.ExtensionMessage;
import metadata.PropertyOwner;
import metadata.ProfileProto;
import metadata.RuleProto;
import metadata.SessionProto;
import metadata.SettingsProto;
import metadata.UserProto;

import wire.ExtensionField;
import wire.ExtensionFactory;
import wire.ScalarType;

/**
 * Being abstract with only static members, the class cannot be instantiated directly and serves
 * only to hold these fields.
 */
public abstract class ExtensionRegistry {

    /**
     * A singular int32 extension with number 151 on ClassProto, reading as 0 when absent; null
     * fills the message-prototype slot because the value is a scalar.
     */
    public static final ExtensionField intExtension151 = ExtensionFactory.newSingularExtension(ClassProto.DEFAULT_INSTANCE, Integer.valueOf(0), null, 151, ScalarType.INT32, Integer.class);

    public static final ExtensionField ruleExtension150;
    public static final ExtensionField sessionExtension150;
    public static final ExtensionField userExtension150;
    public static final ExtensionField accountExtension150;
    public static final ExtensionField accountExtension152;
    public static final ExtensionField accountExtension153;
    public static final ExtensionField enumExtension151;
    public static final ExtensionField profileExtension150;
    public static final ExtensionField contactExtension150;
    public static final ExtensionField paymentExtension150;
    public static final ExtensionField settingsExtension150;

    static {
        // Each repeated call passes the extended type's default instance, the element prototype,
        // the field number, the wire type and the element class; no default value is given, as an
        // absent repeated field is empty.
        ruleExtension150 = ExtensionFactory.newRepeatedExtension(RuleProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 150, ScalarType.MESSAGE, ExtensionMessage.class);
        sessionExtension150 = ExtensionFactory.newRepeatedExtension(SessionProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 150, ScalarType.MESSAGE, ExtensionMessage.class);
        userExtension150 = ExtensionFactory.newRepeatedExtension(UserProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 150, ScalarType.MESSAGE, ExtensionMessage.class);
        accountExtension150 = ExtensionFactory.newRepeatedExtension(AccountProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 150, ScalarType.MESSAGE, ExtensionMessage.class);
        // AccountProto carries repeated extensions 150, 152 and 153 plus the singular 151 below,
        // so no number repeats on that type.
        accountExtension152 = ExtensionFactory.newRepeatedExtension(AccountProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 152, ScalarType.MESSAGE, ExtensionMessage.class);
        accountExtension153 = ExtensionFactory.newRepeatedExtension(AccountProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 153, ScalarType.MESSAGE, ExtensionMessage.class);
        // A singular message extension: EnumProto's default instance serves both as the value when
        // absent and as the prototype for parsing.
        enumExtension151 = ExtensionFactory.newSingularExtension(AccountProto.DEFAULT_INSTANCE, EnumProto.DEFAULT_INSTANCE, EnumProto.DEFAULT_INSTANCE, 151, ScalarType.MESSAGE, EnumProto.class);
        profileExtension150 = ExtensionFactory.newRepeatedExtension(ProfileProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 150, ScalarType.MESSAGE, ExtensionMessage.class);
        contactExtension150 = ExtensionFactory.newRepeatedExtension(ContactProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 150, ScalarType.MESSAGE, ExtensionMessage.class);
        // This extension is attached to PropertyOwner messages.
        paymentExtension150 = ExtensionFactory.newRepeatedExtension(PropertyOwner.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 150, ScalarType.MESSAGE, ExtensionMessage.class);
        settingsExtension150 = ExtensionFactory.newRepeatedExtension(SettingsProto.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 150, ScalarType.MESSAGE, ExtensionMessage.class);
    }
}
