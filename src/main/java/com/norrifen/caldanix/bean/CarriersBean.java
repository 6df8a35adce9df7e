package com.norrifen.caldanix.bean;

import java.io.Serializable;

/**
 * Serializable, so it can travel in an Intent or Bundle. Scores and times are kept as strings.
 */
public class CarriersBean implements Serializable {

    public String id;//主键ID
    public String ysddid;//运输订单id
    public String xm;//姓名
    public String pjsj;//评价时间
    public String pjpjfz;//评价综合分值
    public String lxdh;//联系电话
    public String url;//评论图片路径
    public String ydh;//运单号
    public String size;
    public String pjfzCys;//评价分值承运商
    public String pjnrCys;//评价内容（承运商评价司机和货主）
}
