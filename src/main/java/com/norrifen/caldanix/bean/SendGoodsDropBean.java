package com.norrifen.caldanix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of choices for the goods form: dictionary entries ({@code code}/{@code name}, with
 * {@code ext} children for tree dictionaries) or carriers ({@code id}/{@code xm}).
 */
public class SendGoodsDropBean {

    public List<Objs> objs;
    public Page page;

    public static class Objs implements Serializable {
        public String id;
        public String code;
        public String name;
        /** Carrier or driver name (carrier lists). */
        public String xm;
        /** Children of a tree dictionary entry. */
        public List<Objs> ext;
        /** Car lists (the user's vehicles): plate, load, type and length with their names. */
        public String cph;
        public String zz;
        public String cllx;
        public String cllxmc;
        public String chang;
        public String changMc;
        /** Set by the multi-choice lists, never by the server. */
        public boolean isChecked;
    }
}
