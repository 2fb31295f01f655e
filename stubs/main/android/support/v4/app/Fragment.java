package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment (the program is on AndroidX, without jetifier).
 * ARouter's route processor (arouter-compiler 1.5.2) looks this type up by name when it sorts the
 * annotated classes and fails without it; nothing in the program extends or creates it.
 */
public class Fragment {
}
