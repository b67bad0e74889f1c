package sinh.tpani.hsar.drz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
