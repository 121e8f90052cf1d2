package ads.component;

public class ResponseProvider {
    public AdResponse provideValue() {
        return null;
    }
}
