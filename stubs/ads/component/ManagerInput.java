package ads.component;

public class ManagerInput {}
