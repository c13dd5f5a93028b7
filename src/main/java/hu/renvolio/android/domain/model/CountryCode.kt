/*
 * Ties each supported country to a localized display-name string resource and a two-letter code
 * string. The companion functions turn either form back into a constant. fromCountryName resolves
 * every constant's name through the given Resources, so it matches only text in that locale, while
 * fromString compares the raw code. Both scan the constants in declaration order and return the
 * first match, or null when none matches.
 */
package hu.renvolio.android.domain.model

import android.content.res.Resources
import hu.renvolio.android.R

/**
 * Declaration order matters: values() yields the constants in this order, so if two constants ever
 * resolved to the same name or code, the earlier one would win both lookups. Every constant must
 * override both abstract properties or the enum will not compile.
 */
enum class CountryCode {
    AUSTRIA {
        override val stringRes = R.string.country_austria
        override val countryCodeString = "AT"
    },
    AUSTRALIA {
        override val stringRes = R.string.country_australia
        override val countryCodeString = "AU"
    },
    BOSNIAHERZEGOVINA {
        override val stringRes = R.string.country_bosnia_herzegovina
        override val countryCodeString = "BA"
    },
    BELGIUM {
        override val stringRes = R.string.country_belgium
        override val countryCodeString = "BE"
    },
    BULGARIA {
        override val stringRes = R.string.country_bulgaria
        override val countryCodeString = "BG"
    },
    BRAZIL {
        override val stringRes = R.string.country_brazil
        override val countryCodeString = "BR"
    },
    VIRGINISLANDS {
        override val stringRes = R.string.country_virgin_islands
        override val countryCodeString = "VG"
    },
    CYPRUS {
        override val stringRes = R.string.country_cyprus
        override val countryCodeString ="CY"
    },
    CHILE {
        override val stringRes = R.string.country_chile
        override val countryCodeString = "CL"
    },
    CZECHREPUBLIC {
        override val stringRes = R.string.country_chezh_republic
        override val countryCodeString = "CZ"
    },
    DENMARK {
        override val stringRes = R.string.country_denmark
        override val countryCodeString = "DK"
    },
    REPUBLICOFSOUTHAFRICA {
        override val stringRes = R.string.country_republic_of_south_africa
        override val countryCodeString = "ZA"
    },
    GREATBRITAIN {
        override val stringRes = R.string.country_great_britain
        override val countryCodeString = "GB"
    },
    EGYPT {
        override val stringRes = R.string.country_egypt
        override val countryCodeString = "EG"
    },
    ESTONIA {
        override val stringRes = R.string.country_estonia
        override val countryCodeString = "EE"
    },
    FRANCE {
        override val stringRes = R.string.country_france
        override val countryCodeString = "FR"
    },
    FINNLAND {
        override val stringRes = R.string.country_finnland
        override val countryCodeString = "FI"
    },
    BELARUS {
        override val stringRes = R.string.country_belorussia
        override val countryCodeString = "BY"
    },
    CROATIA {
        override val stringRes = R.string.country_croatia
        override val countryCodeString = "HR"
    },
    NETHERLANDS {
        override val stringRes = R.string.country_netherlands
        override val countryCodeString = "NL"
    },
    IRELAND {
        override val stringRes = R.string.country_ireland
        override val countryCodeString = "IE"
    },
    IRAN {
        override val stringRes = R.string.country_iran
        override val countryCodeString = "IR"
    },
    ICELAND {
        override val stringRes = R.string.country_iceland
        override val countryCodeString = "IS"
    },
    ISRAEL {
        override val stringRes = R.string.country_israel
        override val countryCodeString = "IL"
    },
    JAPAN {
        override val stringRes = R.string.country_japan
        override val countryCodeString = "JP"
    },
    CANADA {
        override val stringRes = R.string.country_canada
        override val countryCodeString = "CA"
    },
    CHINA {
        override val stringRes = R.string.country_china
        override val countryCodeString = "CN"
    },
    COSOVO {
        override val stringRes = R.string.country_cosovo
        override val countryCodeString = "XK"
    },
    KUWAIT {
        override val stringRes = R.string.country_kuwait
        override val countryCodeString = "KW"
    },
    POLAND {
        override val stringRes = R.string.country_poland
        override val countryCodeString = "PL"
    },
    LICHTENSTEIN {
        override val stringRes = R.string.country_lichtenstein
        override val countryCodeString ="LI"
    },
    LUXEMBURG {
        override val stringRes = R.string.country_luxemburg
        override val countryCodeString = "LU"
    },
    MACEDONIA {
        override val stringRes = R.string.country_macedonia
        override val countryCodeString = "MK"
    },
    HUNGARY {
        override val stringRes = R.string.country_hungary
        override val countryCodeString = "HU"
    },
    GERMANY {
        override val stringRes = R.string.country_germany
        override val countryCodeString = "DE"
    },
    NORWAY {
        override val stringRes = R.string.country_norway
        override val countryCodeString = "NO"
    },
    ITALY {
        override val stringRes = R.string.country_italy
        override val countryCodeString = "IT"
    },
    RUSSIA {
        override val stringRes = R.string.country_russia
        override val countryCodeString = "RU"
    },
    PANAMA {
        override val stringRes = R.string.country_panama
        override val countryCodeString = "PA"
    },
    PORTUGAL {
        override val stringRes = R.string.country_portugal
        override val countryCodeString = "PT"
    },
    ROMANIA {
        override val stringRes = R.string.country_romania
        override val countryCodeString = "RO"
    },
    SPAIN {
        override val stringRes = R.string.country_spain
        override val countryCodeString = "ES"
    },
    SWITZERLAND {
        override val stringRes = R.string.country_switzerland
        override val countryCodeString = "CH"
    },
    SWEDEN {
        override val stringRes = R.string.country_sweden
        override val countryCodeString = "SE"
    },
    SAUDARABIA {
        override val stringRes = R.string.country_sauda_arabia
        override val countryCodeString = "SA"
    },
    SERBIA {
        override val stringRes = R.string.country_serbia
        override val countryCodeString = "RS"
    },
    SLOVENIA {
        override val stringRes = R.string.country_slovenia
        override val countryCodeString = "SI"
    },
    SLOVAKIA {
        override val stringRes = R.string.country_slovakia
        override val countryCodeString = "SK"
    },
    THAILAND {
        override val stringRes = R.string.country_thailand
        override val countryCodeString = "TH"
    },
    TURKEY {
        override val stringRes = R.string.country_turkey
        override val countryCodeString = "TR"
    },
    UKRAINE {
        override val stringRes = R.string.country_ukraine
        override val countryCodeString = "UA"
    },
    UNITEDSTATES {
        override val stringRes = R.string.country_united_states_of_america
        override val countryCodeString = "US"
    };

    /**
     * Compared by fromString with exact, case-sensitive String equality, so this must be stored
     * exactly as callers will pass it.
     */
    abstract val countryCodeString: String
    /**
     * An Android string resource id, not text; the displayed name it resolves to depends on the
     * Resources (and thus locale) used to read it, which is what fromCountryName compares against.
     */
    abstract val stringRes: Int

    companion object {
        /**
         * Resolves every constant's name with resources.getString on each call and compares it to
         * name, so the caller's text must come from the same Resources/locale. For example, if
         * R.string.country_hungary resolves to "Hungary", passing "Hungary" returns HUNGARY, but
         * "hungary" returns null because the comparison is exact.
         */
        fun fromCountryName(name: String?, resources: Resources): CountryCode? {
            // values() builds a fresh array on each call and the scan is linear in the number of
            // constants; forEach is inline, so the return inside exits fromCountryName directly.
            values().forEach {
                // Kotlin == on String? is a null-safe structural comparison, so a null name never
                // matches and never throws.
                if (name == resources.getString(it.stringRes)) {
                    return it
                }
            }

            // Reached when no resolved name equals name, which is always the case for a null name.
            return null
        }

        /**
         * Reverse of countryCodeString with an exact, case-sensitive match: "DE" returns GERMANY,
         * while "de" or "DEU" return null.
         */
        fun fromString(s: String): CountryCode? {
            values().forEach {
                if (it.countryCodeString == s) {
                    return it
                }
            }

            return null
        }
    }
}
