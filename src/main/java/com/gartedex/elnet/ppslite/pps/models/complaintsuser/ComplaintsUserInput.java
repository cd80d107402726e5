package com.gartedex.elnet.ppslite.pps.models.complaintsuser;

/**
 * Request body of a call no screen makes, so it has no fields yet.
 */
public class ComplaintsUserInput {
}
