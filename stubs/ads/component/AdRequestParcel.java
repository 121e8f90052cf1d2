package ads.component;

public class AdRequestParcel {
    public int format;
}
