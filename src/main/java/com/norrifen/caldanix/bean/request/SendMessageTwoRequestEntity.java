package com.norrifen.caldanix.bean.request;

import java.io.Serializable;

/**
 * The request of the three-part goods form (SendMessageTwoActivity): one instance that the three
 * parts share. The parts of this deprecated form are not in the project, so no field of it is
 * known; it holds none.
 */
public class SendMessageTwoRequestEntity implements Serializable {
}
