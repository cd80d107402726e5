package com.gartedex.elnet.ppslite.pps.models.complaintsadmin;

/**
 * Request body of a call no screen makes, so it has no fields yet.
 */
public class ComplaintsAdminInput {
}
