package ads.component;

public class AdRequestInfo {
    public AdRequestParcel parcel;
}
