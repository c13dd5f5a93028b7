package base;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * The activity contract that screens use to hand their own toolbar to the hosting activity.
 * setSupportActionBar comes from AppCompatActivity.
 */
public interface ToolbarActivity {

    @Nullable
    Toolbar getToolbar();

    void setToolbar(@Nullable Toolbar toolbar);

    void setSupportActionBar(@Nullable Toolbar toolbar);

    default void setupToolbar(@Nullable Toolbar toolbar) {
        setToolbar(toolbar);
    }
}
