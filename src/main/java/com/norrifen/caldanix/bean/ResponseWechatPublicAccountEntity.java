package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.setting.WechatPublicAccountEntity;
import com.ralmevan.basics.entity.CommenResponse;

public class ResponseWechatPublicAccountEntity extends CommenResponse<WechatPublicAccountEntity> {
}
