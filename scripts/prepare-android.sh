#!/usr/bin/env bash
# Run by pom.xml at generate-sources, with the project folder as its argument. It unpacks the
# Android libraries that target/libs holds, puts their classes into target/classes (Maven puts no
# AAR on a class path), links the app's and the libraries' resources with Debian's aapt into R
# sources and target/resources.ap_, writes Robolectric's test_config.properties, and builds the host
# stand-in of libNativeImageProcessor into target/native.
set -euo pipefail
base=$1
target=$base/target
package=com.zenmenia.textonphotosquotescreatorphotoeditor
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/native"

res_args=()
packages=()
for lib in "$target"/libs/*; do
    case $lib in
        *.jar)
            unzip -qo "$lib" -d "$target/classes" -x 'META-INF/*' ;;
        *.aar)
            dir=$target/aar/$(basename "$lib" .aar)
            unzip -qo "$lib" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
            done
            lib_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            # The old support library (ucrop's) is needed for its classes only: its resources
            # would clash with AndroidX's, which ucrop's resources link against.
            if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && [[ $lib_package != android.support.* ]]; then
                # Library resources are written for aapt2: make them readable by aapt v1.
                find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
                    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
                    -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
                    -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
                for values in $(find "$dir/res" -path '*/values*' -name '*.xml'); do
                    awk '/<declare-styleable/ { split("", seen) }
                         /^[ \t]*<attr name="[^"]*"[ \t]*\/>[ \t]*$/ { if (seen[$0]++) next }
                         { print }' "$values" > "$values.tmp" && mv "$values.tmp" "$values"
                done
                find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
                res_args+=(-S "$dir/res")
                packages+=("$lib_package")
            fi ;;
    esac
done

aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$package
EOF

gcc -shared -fPIC -o "$target/native/libNativeImageProcessor.so" "$base/stubs/native/NativeImageProcessor.c"
