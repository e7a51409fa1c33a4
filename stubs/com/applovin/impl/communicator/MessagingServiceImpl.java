// Stand-in for com.applovin.impl.communicator.MessagingServiceImpl: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(Object p0) {}
}

