// Stand-in for the Flutter embedding's platform views controller (obfuscated name kept): no
// platform views are hosted.
package io.flutter.plugin.platform;

public class c {
}
