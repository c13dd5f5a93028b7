#!/usr/bin/env bash
# Unpacks the AARs that the pom copies to target/aar: their classes go into target/classes (so they
# are on every class path), their res/ to aapt. aapt links src/main/res with them into R.java (app,
# detector and AAR packages) and the binary resources apk that Robolectric reads
# (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
aars=$1 classes=$2 out=$3 apk=$4
args=() pkgs=hu.teldalio.metereye.eon
mkdir -p "$classes" "$out"
for f in "$aars"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/*' -d "$classes"; fi
      # Kotlin finds a library's top-level functions (the adapterdelegates DSL) by its module file
      if [ -f "$j" ]; then unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; fi
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$out" \
  --extra-packages "$pkgs" -F "$apk"
