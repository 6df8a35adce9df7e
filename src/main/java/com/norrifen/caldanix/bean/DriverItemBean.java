package com.norrifen.caldanix.bean;

public class DriverItemBean  {

    /**
     * id : 8ad582df-3658-4ebb-a0b2-d646b5a5ab48
     * xm : 司机E
     */

    public String id;
    /**
     * There are just two String fields, and both stay null until set.
     */
    public String xm;

}
