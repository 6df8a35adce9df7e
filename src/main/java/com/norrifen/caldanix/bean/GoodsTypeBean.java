/*
 * Holds goods categories as a tree. Each top-level Objs entry lists Ext children, and each Ext may
 * hold a further Ext list to any depth.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class GoodsTypeBean {

    public List<Objs> objs;

    //父类
    public class Objs {
        public List<Ext> ext;
        public String code;
        public String name;
    }

    //子类
    public class Ext {
        public String code;
        public List<Ext> ext;
        public String name;
    }
}
