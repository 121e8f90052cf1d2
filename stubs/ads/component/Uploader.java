package ads.component;

public class Uploader {}
