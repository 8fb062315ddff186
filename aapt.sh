#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, res into a folder each) and makes R and the resources APK with aapt.
set -e
T=$1; cd "$(dirname "$0")"
mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r"
args=(); pkgs=com.ixrevan.sns
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar-res/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d.x" && unzip -qo "$a" -d "$d.x"
    [ -f "$d.x/classes.jar" ] && unzip -qo "$d.x/classes.jar" -d "$T/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (viewModelScope) through its .kotlin_module.
    [ -f "$d.x/classes.jar" ] && { unzip -qo "$d.x/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    mkdir -p "$d" && { [ -d "$d.x/res" ] && cp -r "$d.x/res" "$d/" || true; }
    # Fix-ups for Debian's aapt: no folders newer than its framework, ids declared the old way, no android:lStar, no fraction dimens.
    find "$d" -depth -type d -regex '.*-v3[1-9]' -exec rm -rf {} +
    find "$d" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /android:lStar/d; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#"@id/#"@+id/#g; s#(<dimen name="[^"]*">)[0-9.]+%<#\10dp<#' {} +
    # aapt knows no <macro>: put each macro's value where it is named.
    python3 - "$d" <<'PY'
import os, re, sys
files = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))
for f in files:
    t = open(f).read(); u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    for _ in range(3): u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], u)
    if u != t: open(f, 'w').write(u)
PY
    grep -o 'package="[^"]*"' "$d.x/AndroidManifest.xml" | cut -d'"' -f2 > "$d/package"
  fi
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); pkgs="$pkgs:$(cat "$d/package")"; fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" --extra-packages "$pkgs"
# android:lStar was dropped above; its styleable index reads the library's own lStar attribute instead.
find "$T/generated-sources/r" -name R.java -exec sed -i -E 's/^( *public static final int )ColorStateListItem_lStar = ([0-9]+);/&\n\1ColorStateListItem_android_lStar = \2;/' {} +
