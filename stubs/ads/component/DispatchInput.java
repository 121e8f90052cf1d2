package ads.component;

public class DispatchInput {}
