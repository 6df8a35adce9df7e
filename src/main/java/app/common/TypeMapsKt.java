package app.common;

import com.norrifen.caldanix.bean.StringAndIntMapEntity;

import d.g3.s;
import d.y2.i;
import g.c.a.d_2;

import java.util.ArrayList;

public final class TypeMapsKt {
    public static final TypeTable tables = new TypeTable();

    @i
    public static final int getTypeCode(@d_2 String type) {
        return tables.codeToIndex(type);
    }

    @i
    @d_2
    public static final ArrayList<StringAndIntMapEntity> getPrimaryTypes() {
        return tables.buildPrimaryTypes();
    }

    @i
    @d_2
    public static final ArrayList<StringAndIntMapEntity> getSecondaryTypes() {
        return tables.buildSecondaryTypes();
    }

    @i
    @d_2
    public static final String indexToTitle(int type) {
        return tables.indexToTitle(type);
    }

    @i
    @d_2
    public static final String indexToCategoryTitle(int type) {
        return tables.indexToCategoryTitle(type);
    }

    public static final class TypeTable {
        private TypeTable() {
        }

        @i
        @d_2
        public final String indexToTitle(int type) {
            String str;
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

        @i
        @d_2
        public final String indexToCategoryTitle(int type) {
            String str;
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
        @i
        public final int codeToIndex(@d_2 String code) {
            int index = 0;
            if (s.P2(code, "", false, 2, null)) {
                code = s.g2(code, "", "", false, 4, null);
            }

            if (code != null) {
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
                            index = 2;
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

        @i
        @d_2
        public final ArrayList<StringAndIntMapEntity> buildPrimaryTypes() {
            ArrayList list = new ArrayList();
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

        @i
        @d_2
        public final ArrayList<StringAndIntMapEntity> buildSecondaryTypes() {
            ArrayList list = new ArrayList();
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
