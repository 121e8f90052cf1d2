package ads.component;

public class StorageManager {}
