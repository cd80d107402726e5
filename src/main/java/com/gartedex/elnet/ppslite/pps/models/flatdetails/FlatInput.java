package com.gartedex.elnet.ppslite.pps.models.flatdetails;

/**
 * Request body of a call no screen makes, so it has no fields yet.
 */
public class FlatInput {
}
