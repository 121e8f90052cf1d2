package ads.component;

public class Crypter {}
