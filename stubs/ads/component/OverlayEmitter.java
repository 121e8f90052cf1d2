package ads.component;

public class OverlayEmitter {}
