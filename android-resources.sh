#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt), then lets aapt make R and the resources apk
# that Robolectric loads. Argument: the build directory.
set -eu
target=$1
base=$(cd "$(dirname "$0")" && pwd)
aars=$target/aars
rm -rf "$aars" && mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
res_args=() packages=()
IFS=: read -ra paths < "$target/aars.txt" || true
for aar in "${paths[@]}"; do
    dir=$aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes" >/dev/null 2>&1 || [ $? = 11 ]; }
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 does not read AAPT2's <id name="x"/>
        grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g'
        res_args+=(-S "$dir/res")
    fi
    if [ -f "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.apk"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.perfect.prediction11.news.tips.cricket.kabaddi
EOF
