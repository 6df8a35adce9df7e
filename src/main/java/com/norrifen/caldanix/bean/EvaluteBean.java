/*
 * Wraps the two String evaluation fields pjnrCys and pjfzCys in an inner Obj.
 */
package com.norrifen.caldanix.bean;

public class EvaluteBean {
    public class Obj{
        public String pjnrCys;
        public String pjfzCys;
    }
    public Obj obj;
}
