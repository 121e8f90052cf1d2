package ads.component;

public class InputStore {}
