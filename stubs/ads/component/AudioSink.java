package ads.component;

import android.os.ConditionVariable;

public class AudioSink {
    public ConditionVariable releasingCondition;
}
