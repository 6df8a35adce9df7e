/*
 * Static lookup tables that map numeric type values to display titles, and code strings to numeric
 * values, all reached through static wrappers over one shared TypeTable. There are two families.
 * The primary one holds 1–5, 9 and 91–94; indexToTitle resolves it and buildPrimaryTypes lists it.
 * The secondary one holds 1–3, 11, 12 and 21–23; indexToCategoryTitle resolves it,
 * buildSecondaryTypes lists it and codeToIndex reaches it from a code string. Unknown values fall
 * to the default title, or to 0 for codes.
 */
package app.common;

import com.norrifen.caldanix.bean.StringAndIntMapEntity;

import kotlin.text.StringsKt;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class TypeMapsKt {
    /**
     * The nested class's private constructor can be called from this enclosing class, so this is
     * where the one shared instance is built.
     */
    public static final TypeTable tables = new TypeTable();

    @JvmStatic
    public static final int getTypeCode(@NotNull String type) {
        // Gives 0 for any code that does not match an entry of the secondary table.
        return tables.codeToIndex(type);
    }

    @JvmStatic
    @NotNull
    public static final ArrayList<StringAndIntMapEntity> getPrimaryTypes() {
        return tables.buildPrimaryTypes();
    }

    @JvmStatic
    @NotNull
    public static final ArrayList<StringAndIntMapEntity> getSecondaryTypes() {
        return tables.buildSecondaryTypes();
    }

    @JvmStatic
    @NotNull
    public static final String indexToTitle(int type) {
        return tables.indexToTitle(type);
    }

    @JvmStatic
    @NotNull
    public static final String indexToCategoryTitle(int type) {
        return tables.indexToCategoryTitle(type);
    }

    public static final class TypeTable {
        private TypeTable() {
        }

        @JvmStatic
        @NotNull
        public final String indexToTitle(int type) {
            String str;
            // Values outside the listed cases, such as 0 or 6, take the default branch.
            switch(type) {
                case 1:
                    str = "";
                    break;
                case 2:
                    str = "";
                    break;
                case 3:
                    str = "";
                    break;
                case 4:
                    str = "";
                    break;
                case 5:
                    str = "";
                    break;
                case 9:
                    str = "";
                    break;
                case 91:
                    str = "";
                    break;
                case 92:
                    str = "";
                    break;
                case 93:
                    str = "";
                    break;
                case 94:
                    str = "";
                    break;
                default:
                    str = "";
                    break;
            }

            return str;
        }

        @JvmStatic
        @NotNull
        public final String indexToCategoryTitle(int type) {
            String str;
            // The keys here are the same values codeToIndex returns and buildSecondaryTypes lists,
            // so a code can be turned into a title by calling codeToIndex and then this method.
            switch(type) {
                case 1:
                    str = "";
                    break;
                case 2:
                    str = "";
                    break;
                case 3:
                    str = "";
                    break;
                case 11:
                    str = "";
                    break;
                case 12:
                    str = "";
                    break;
                case 21:
                    str = "";
                    break;
                case 22:
                    str = "";
                    break;
                case 23:
                    str = "";
                    break;
                default:
                    str = "";
                    break;
            }

            return str;
        }

        /**
         * Maps a type code to its numeric type, 0 when it is unknown.
         */
        @JvmStatic
        public final int codeToIndex(@NotNull String code) {
            // 0 stays the result for every unmatched code, including one whose hash hits a case
            // but whose text differs.
            int index = 0;
            // The code is rewritten by a substring replacement before matching, so the switch sees
            // the normalised text.
            if (StringsKt.contains(code, "", false)) {
                code = StringsKt.replace(code, "", "", false);
            }

            if (code != null) {
                // Branches on hashCode first and then confirms with equals, so equal hashes alone
                // never select an index.
                switch(code.hashCode()) {
                    case 2064:
                        if (code.equals("")) {
                            index = 1;
                        }
                        break;
                    case 2065:
                        if (code.equals("")) {
                            index = 2;
                        }
                        break;
                    case 2066:
                        if (code.equals("")) {
                            index = 3;
                        }
                        break;
                    case 2095:
                        if (code.equals("")) {
                            index = 11;
                        }
                        break;
                    case 2096:
                        if (code.equals("")) {
                            index = 12;
                        }
                        break;
                    case 2126:
                        if (code.equals("")) {
                            index = 21;
                        }
                        break;
                    case 2127:
                        if (code.equals("")) {
                            index = 22;
                        }
                        break;
                    case 2128:
                        if (code.equals("")) {
                            index = 23;
                        }
                        break;
                }
            }

            return index;
        }

        @JvmStatic
        @NotNull
        public final ArrayList<StringAndIntMapEntity> buildPrimaryTypes() {
            // A new list with new entries is built on every call, so a caller can change it
            // without affecting later calls.
            ArrayList list = new ArrayList();
            // The entries pair a title with its value, in the same order and with the same values
            // as the cases of indexToTitle.
            list.add(new StringAndIntMapEntity("", 1));
            list.add(new StringAndIntMapEntity("", 2));
            list.add(new StringAndIntMapEntity("", 3));
            list.add(new StringAndIntMapEntity("", 4));
            list.add(new StringAndIntMapEntity("", 5));
            list.add(new StringAndIntMapEntity("", 9));
            list.add(new StringAndIntMapEntity("", 91));
            list.add(new StringAndIntMapEntity("", 92));
            list.add(new StringAndIntMapEntity("", 93));
            list.add(new StringAndIntMapEntity("", 94));

            return list;
        }

        @JvmStatic
        @NotNull
        public final ArrayList<StringAndIntMapEntity> buildSecondaryTypes() {
            ArrayList list = new ArrayList();
            // The values 1–3, 11, 12 and 21–23 match the cases of indexToCategoryTitle and the
            // results of codeToIndex.
            list.add(new StringAndIntMapEntity("", 1));
            list.add(new StringAndIntMapEntity("", 2));
            list.add(new StringAndIntMapEntity("", 3));
            list.add(new StringAndIntMapEntity("", 11));
            list.add(new StringAndIntMapEntity("", 12));
            list.add(new StringAndIntMapEntity("", 21));
            list.add(new StringAndIntMapEntity("", 22));
            list.add(new StringAndIntMapEntity("", 23));

            return list;
        }

    }
}
