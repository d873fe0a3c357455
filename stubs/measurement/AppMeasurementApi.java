// Stand-in for Play services' AppMeasurementSdk API (the calls the analytics connector makes).
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {
    void setConditionalUserProperty(Bundle bundle);

    String getCurrentScreenName();

    long generateEventId();

    void clearConditionalUserProperty(String origin, String name, Bundle bundle);

    void logEvent(String origin, String name, Bundle bundle);

    List getConditionalUserProperties(String origin, String name);

    int getMaxUserProperties(String origin);

    String getGmpAppId();

    void beginAdUnitExposure(String name);

    void endAdUnitExposure(String name);

    String getAppInstanceId();

    Map getUserProperties(String origin, String name, boolean includeInternal);

    String getCurrentScreenClass();
}
