#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path
# (target/classes), rewrites dagger-android-support onto androidx, and runs aapt once over the
# app's resources and every AAR's, so that one R serves the code and Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    jars=()
    [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
    if [[ "$name" == dagger-android-support-* ]]; then
      echo 'rule android.support.v4.app.** androidx.fragment.app.@1' > "$dir/jarjar.rules"
      java -jar "$T/tools/jarjar.jar" process "$dir/jarjar.rules" "$dir/classes.jar" "$dir/classes-androidx.jar"
      jars=("$dir/classes-androidx.jar")
    fi
    for j in "${jars[@]}"; do unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
packages+=(com.dalrirel.android_framework com.dalrirel.dewistshared)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalrirel.contactdriver
PROPS
