#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, res for aapt), then makes R with
# Debian's aapt and the resource APK and test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-unpacked
RES_ARGS=()
PKGS=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# SmartRefreshLayout 2's published classes still name the support library: point them at AndroidX
python3 build/jetify.py $T/classes/com/scwang
# the project's own R packages beside the manifest's
PKGS+=(com.obraren.sociallib com.obraren.sceneadsdk com.obraren.stepaward.business com.test.rommatch com.qq.e cn.obraren.company.base)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
# ButterKnife's R2 for the library module com.obraren.sociallib: a copy of its R
sed 's/public final class R /public final class R2 /; s/^public final class R {/public final class R2 {/' \
  $T/generated-sources/r/com/obraren/sociallib/R.java > $T/generated-sources/r/com/obraren/sociallib/R2.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.quavafen.stepaward
PROPS
