package ads.component;

public class NetworkLoader {}
