package ads.component;

public class CookieStore {}
