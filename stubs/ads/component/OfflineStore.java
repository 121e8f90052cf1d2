package ads.component;

public class OfflineStore {}
