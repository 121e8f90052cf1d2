package ads.component;

public class ClearcutClient {
    public boolean connected;
    public RemoteService service;
}
