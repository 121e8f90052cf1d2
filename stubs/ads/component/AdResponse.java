package ads.component;

public class AdResponse {
    public String json;
}
