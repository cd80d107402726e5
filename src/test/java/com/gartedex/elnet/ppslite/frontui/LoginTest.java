package com.gartedex.elnet.ppslite.frontui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartedex.elnet.ppslite.ServerTestBase;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;

import org.junit.Test;

public class LoginTest extends ServerTestBase {
    @Test
    public void demoUserLogsInToTheDemoServer() {
        MainActivity main = openMain("demo", "demo@123", false);
        assertTrue(session().getIsUserLoggedIn());
        assertEquals("demo", session().getUserName());
        assertEquals("Demo", session().getLoginBy());
    }
}
