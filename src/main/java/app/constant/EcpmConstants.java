/*
 * Holds the ECPM event name and the method name used to get an ECPM value.
 */
package app.constant;

public interface EcpmConstants {

    interface EcpmEventNames {
        String returnEcpmEvent = "AppReturnEcpm";
    }

    //获取ecpm的方法名
    String playVideoEcpmMethod = "playVideoAndGetEcpm";


}
