#!/usr/bin/env bash
# Makes the Android part of the build (run by Maven in generate-sources): unpacks the AARs that
# Maven copied to target/aar and target/aar-test, puts their classes on the class path, builds R and the linked resources
# (target/shuke.ap_) with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

unjar() { # unjar <folder of .aar files> <class folder>
    for aar in "$1"/*.aar; do
        rm -rf "${aar%.aar}" && mkdir "${aar%.aar}" && (cd "${aar%.aar}" && jar xf "$aar")
    done
    for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar" && rm -rf META-INF); fi
    done
}
unjar "$t/aar" "$t/classes"
unjar "$t/aar-test" "$t/test-classes"

res=() pkgs=()
for aar in "$t"/aar/*/; do
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    if [ -s "$aar/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -F "$t/shuke.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/shuke.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.king.shuke
PROPS
