package com.gartedex.elnet.ppslite.pps.models.rchistory_admin;

/**
 * Request body of a call no screen makes, so it has no fields yet.
 */
public class RChistoryAdminInput {
}
