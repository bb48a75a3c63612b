package j6;

/** Stand-in for the permission library's listener (the library can't be had here). */
public interface a_2 {
}
