package ads.component;

public class ScanListener {}
