package stub;

/** The app's endpoints (kudo/mex/app/api). */
final class AppRoutes {
  private AppRoutes() {}

  static void register(StubServer s) {
  }
}
