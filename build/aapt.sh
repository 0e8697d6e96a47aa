#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the class path, links the resources with Debian's aapt (v1) into target/app.apk and
# tells Robolectric where that apk is.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
res=() packages=()
for scope in main test; do
  classes=$t/classes; [ $scope = test ] && classes=$t/test-classes
  mkdir -p "$classes"
  for aar in "$t"/aar-$scope/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ $scope = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt1 does not take <id name="x"/> in library values.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
done
gen=$t/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$t/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -J "$gen" \
  --custom-package cz.lanvobex.vermicompost --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/app.apk"
# The committed R.java stays; aapt's copy of it would clash.
rm "$gen/cz/lanvobex/vermicompost/R.java"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=cz.lanvobex.vermicompost
EOF
