package com.pelvivel.shengka.video.module.debugtool.utils;

/**
 * 服务器环境
 * The environment is kept by the app through ServerEnvironmentStub as the enum's ordinal, so the
 * order Dev, Test, Uat, Product must not change (the debug list's rows 0..3 follow it too).
 */
public class AppEnvironment {

    public enum ServerEnvironment {
        Dev, Test, Uat, Product
    }

    /**
     * Stores and reads the ordinal of the current ServerEnvironment.
     */
    public interface ServerEnvironmentStub {
        void setServerEnvironmentOrdinal(int envOrdinal);

        int getServerEnvironment();
    }

    public interface TestModeStub {
        void setIsTestMode(boolean isTestMode);

        boolean isTestMode();
    }

    private static ServerEnvironmentStub sServerEnvironmentStub;
    private static TestModeStub sTestModeStub;

    public static void init(ServerEnvironmentStub serverEnvironmentStub, TestModeStub testModeStub) {
        sServerEnvironmentStub = serverEnvironmentStub;
        sTestModeStub = testModeStub;
    }

    /**
     * Product before init, or when the stored ordinal is not one of the four environments.
     */
    public static ServerEnvironment getServerApiEnvironment() {
        if (sServerEnvironmentStub == null) {
            return ServerEnvironment.Product;
        }
        int ordinal = sServerEnvironmentStub.getServerEnvironment();
        ServerEnvironment[] values = ServerEnvironment.values();
        if (ordinal < 0 || ordinal >= values.length) {
            return ServerEnvironment.Product;
        }
        return values[ordinal];
    }

    public static void setServerEnvironment(ServerEnvironment serverEnvironment) {
        if (sServerEnvironmentStub != null) {
            sServerEnvironmentStub.setServerEnvironmentOrdinal(serverEnvironment.ordinal());
        }
    }
}
