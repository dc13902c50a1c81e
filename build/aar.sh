#!/usr/bin/env bash
# Build step (run by the pom at initialize): puts the unpacked AARs' classes on the class paths,
# makes R for the app and the libraries with Debian's aapt, and writes the file through which
# Robolectric finds the app's manifest and resources.
set -euo pipefail
base=$1; target=$2; framework=$3
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=(); packages=()
# each AAR (copied in repository layout) unpacked once into a folder named by its group and artifact
while IFS= read -r aar; do
    group=$(dirname "$(dirname "$(dirname "${aar#$target/aars/}")")")
    dir="$target/aar-unpacked/${group//\//.}.$(basename "$aar" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
done < <(find "$target/aars" -name '*.aar')
while IFS= read -r manifest; do
    dir=$(dirname "$manifest")
    out="$target/classes"
    case "$dir" in */androidx.test.*) out="$target/test-classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
done < <(find "$target/aar-unpacked" -maxdepth 2 -name AndroidManifest.xml | sort)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.sylevo.cp365
PROPS
