package ads.component;

public class FileStore {}
