/*
 * Typed common response carrying a TrackEntity payload, with no members of its own.
 */
package com.norrifen.caldanix.bean.trace;

import com.ralmevan.basics.entity.CommenResponse;

public class ResponceTrackEntity extends CommenResponse<TrackEntity> {

}
