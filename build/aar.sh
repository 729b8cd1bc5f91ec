#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): Maven copies the AARs to target/aars but puts none
# on a class path. This unpacks each one, puts its classes.jar and libs/*.jar into target/classes
# (the test-only androidx ones into target/test-classes), makes R for the app and every library
# package with Debian's aapt, and writes the test_config.properties through which Robolectric finds
# the manifest, assets and resource apk. The stand-ins' resources (stubs/res) join the app's.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
pkg=com.albeza.albeza_v2_yunsbhb
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res_args+=(-S "$base/stubs/res")
pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  case $name in androidx.*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    done
    touch "$dir/.done"
  fi
  case $name in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# the AutoSize stand-in (stubs/) stands for a library whose R the app reads (R.string.app_name)
pkgs+=(me.jessyan.autosize)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" "${asset_args[@]}" \
  -J "$target/generated-sources/r" --custom-package "$pkg" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
